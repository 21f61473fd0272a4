/*
 * Contract for an account screen that a view model drives: it receives dashboard rows through
 * initData, opens web pages or a barcode screen on request, and shows a refreshing state between
 * showRefreshing and dismissRefreshing.
 */
package sk.renrilin.ewsmartapp.viewmodel.view;

import java.util.ArrayList;

import sk.renrilin.ewsmartapp.adapter.DashboardListAdapter;
import sk.renrilin.ewsmartapp.viewmodel.BarcodeViewModel;

public interface IAccountView extends IBaseView {
    void initData(ArrayList<DashboardListAdapter.DataWrapper> data);

    void openBannerActionWeb(String actionUrl);

    void openWebViewForAddLoyaltyCardToGPay(String webUrl);

    void startBarcodeActivity(String code, BarcodeViewModel.BarcodeType barcodeType);

    void showErrorWithAddLoyaltyCardToGPay(int message);

    void openBecameMemberWeb();

    void logout();

    void refreshData();

    void refreshDataRemoved(int position);

    void showRefreshing();

    void dismissRefreshing();

    void sendWelcomeEmail();
}
