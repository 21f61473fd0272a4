/*
 * Hosts the barcode and QR scanner. Static launchers build a ZXing scan intent aimed at this
 * activity, log an analytics click and start it for a result. onCreate then hands that intent to a
 * CaptureManager, which drives the camera view and returns the decoded code. The activity forwards
 * its resume, pause, destroy and save-state callbacks to that CaptureManager, so initScanner must
 * run in onCreate before any of them. In product-scanning mode a one-shot timer shows a guidance
 * toast after ten seconds, and the static verifyPermission helpers settle the camera permission
 * before a caller launches the scan.
 */
package sk.renrilin.ewsmartapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.CaptureManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.databinding.ActivityScanBinding;
import sk.renrilin.ewsmartapp.util.PermissionUtil;
import sk.renrilin.ewsmartapp.util.analytics.AnalyticsService;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ScanActivity extends ProjectBaseActivity {
  /**
   * Intent extra read in onCreate; when true it switches on the product guide text and the delayed
   * guidance toast.
   */
  private final static String EXTRA_BOOLEAN_PRODUCT_SCANNING =
          "ScanActivity.EXTRA_BOOLEAN_PRODUCT_SCANNING";
  private CaptureManager mCaptureManager;
  private ActivityScanBinding binding;
  /**
   * Delay in milliseconds before the guidance toast: 10000 ms is ten seconds.
   */
  private static final long TEN_SECONDS = 10000;
  private Timer mTimerGuidance;

  /**
   * Request codes for the two Wi-Fi permissions, which are asked for separately;
   * onRequestPermissionsResult tells the answers apart by these codes.
   */
  private final int REQUEST_PERMISSION_ACCESS_WIFI = 1;
  private final int REQUEST_PERMISSION_CHANGE_WIFI = 2;

  /**
   * Launches a product scan, the same as passing true for isProductScanning.
   */
  public static void initScanFromFragment(Fragment fragment) {
    initScanFromFragment(fragment, true);
  }

  /**
   * Builds the scan intent through the support-fragment integrator, so the result comes back to
   * the fragment's onActivityResult with IntentIntegrator.REQUEST_CODE rather than to its host
   * activity.
   */
  public static void initScanFromFragment(Fragment fragment, boolean isProductScanning) {
    // The click is logged under the caller's simple class name before the scanner starts.
    ServiceLocator.get(AnalyticsService.class).clickPerformed(
            fragment.getClass().getSimpleName(), "click_scanner");
    List<String> list = new ArrayList<>();
    list.add("QR_CODE");
    list.add("EAN_8");
    list.add("EAN_13");
    // Accepted formats are QR, the EAN types and ZXing's one-dimensional barcode types.
    list.addAll(IntentIntegrator.ONE_D_CODE_TYPES);
    // setCaptureActivity makes ZXing open this activity instead of its default one; the empty
    // prompt, disabled beep and unlocked orientation travel in the intent for CaptureManager to
    // apply.
    Intent intent = IntentIntegrator.forSupportFragment(fragment)
            .setCaptureActivity(ScanActivity.class)
            .setPrompt("")
            .setDesiredBarcodeFormats(list)
            .setBeepEnabled(false)
            .setOrientationLocked(false)
            .createScanIntent();
    // Added after createScanIntent, because the integrator only writes its own extras.
    intent.putExtra(EXTRA_BOOLEAN_PRODUCT_SCANNING, isProductScanning);
    fragment.startActivityForResult(intent, IntentIntegrator.REQUEST_CODE);
  }

  public static void initScanFromActivity(Activity activity) {
    initScanFromActivity(activity, true);
  }

  /**
   * Activity counterpart of the fragment launcher; the result arrives in the activity's
   * onActivityResult with IntentIntegrator.REQUEST_CODE.
   */
  public static void initScanFromActivity(Activity activity, boolean isProductScanning) {
    ServiceLocator.get(AnalyticsService.class).clickPerformed(
            activity.getClass().getSimpleName(), "click_scanner");

    List<String> list = new ArrayList<>();
    list.add("QR_CODE");
    list.add("EAN_8");
    list.add("EAN_13");
    list.addAll(IntentIntegrator.ONE_D_CODE_TYPES);
    list.addAll(IntentIntegrator.ONE_D_CODE_TYPES);
    Intent intent = new IntentIntegrator(activity)
            .setCaptureActivity(ScanActivity.class)
            .setPrompt("")
            .setDesiredBarcodeFormats(list)
            .setBeepEnabled(false)
            .setOrientationLocked(false)
            .createScanIntent();
    intent.putExtra(EXTRA_BOOLEAN_PRODUCT_SCANNING, isProductScanning);
    activity.startActivityForResult(intent, IntentIntegrator.REQUEST_CODE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The binding is inflated first because initScanner hands binding.barcodeScanner to
    // CaptureManager.
    binding = ActivityScanBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    super.onCreate(savedInstanceState);
    showToolbar(true);
    setToolbarTitle(getResources().getString(R.string.camera_screen_title));

    initScanner(savedInstanceState);

    // Defaults to false, so an intent built without the launchers gets neither the product text
    // nor the toast.
    if (getIntent().getBooleanExtra(EXTRA_BOOLEAN_PRODUCT_SCANNING, false)) {
      binding.barcodeScannerGuideText.setText(R.string.camera_scanning_product);
      // Timer runs its task on a background thread, hence runOnUiThread for the toast; the task
      // fires once after ten seconds, and onDestroy cancels it if the screen closes first.
      mTimerGuidance = new Timer();
      mTimerGuidance.schedule(new TimerTask() {
        @Override
        public void run() {
          runOnUiThread(() -> Toast.makeText(ScanActivity.this,
                  R.string.camera_scanning_guidance, Toast.LENGTH_LONG).show());
        }
      }, TEN_SECONDS);
    }

    // Closing the footer reveals the toolbar info item, which onOptionsItemSelected uses to bring
    // the footer back.
    binding.closeBarcodeScannerHint.setOnClickListener(view -> {
      binding.barcodeFooter.setVisibility(View.GONE);
      showMenu();
    });
  }

  /**
   * Needs both Wi-Fi permissions; if either is missing, both are requested under separate codes
   * and the connection is left to onRequestPermissionsResult.
   */
  private void connectToWifiNetwork() {
    if (!(sk.renrilin.ewsmartapp.util.PermissionUtil.isPermissionGranted(this,
            Manifest.permission.ACCESS_WIFI_STATE) &&
            sk.renrilin.ewsmartapp.util.PermissionUtil.isPermissionGranted(this,
                    Manifest.permission.CHANGE_WIFI_STATE))) {
      sk.renrilin.ewsmartapp.util.PermissionUtil.requestPermission(this,
              Manifest.permission.ACCESS_WIFI_STATE, REQUEST_PERMISSION_ACCESS_WIFI);
      sk.renrilin.ewsmartapp.util.PermissionUtil.requestPermission(this,
              Manifest.permission.CHANGE_WIFI_STATE, REQUEST_PERMISSION_CHANGE_WIFI);
    } else {
      WifiConfiguration wifiConfig = new WifiConfiguration();
      // WifiConfiguration expects the SSID and passphrase wrapped in double quotes, so both are
      // quoted.
      wifiConfig.SSID = String.format("\"%s\"", "");
      wifiConfig.preSharedKey = String.format("\"%s\"", "");
      WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      wifiManager.addNetwork(wifiConfig);

      // The new network is looked up again by its quoted SSID among the configured ones; the first
      // match is enabled with disableOthers true between a disconnect and a reconnect.
      List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
      for (WifiConfiguration i : list) {
        if (i.SSID != null && i.SSID.equals(String.format("\"%s\"", ""))) {
          wifiManager.disconnect();
          wifiManager.enableNetwork(i.networkId, true);
          wifiManager.reconnect();
          break;
        }
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    // Each Wi-Fi case acts only when its own permission came back granted and the other is already
    // held, then runs the same add-and-connect steps as connectToWifiNetwork; other codes go to
    // the base class.
    switch (requestCode) {
      case REQUEST_PERMISSION_ACCESS_WIFI:
        // An empty grantResults array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          if (sk.renrilin.ewsmartapp.util.PermissionUtil.isPermissionGranted(this,
                  Manifest.permission.CHANGE_WIFI_STATE)) {
            WifiConfiguration wifiConfig = new WifiConfiguration();
            wifiConfig.SSID = String.format("\"%s\"", "");
            wifiConfig.preSharedKey = String.format("\"%s\"", "");
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.addNetwork(wifiConfig);

            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration i : list) {
              if (i.SSID != null && i.SSID.equals(String.format("\"%s\"", ""))) {
                wifiManager.disconnect();
                wifiManager.enableNetwork(i.networkId, true);
                wifiManager.reconnect();
                break;
              }
            }
          }
        }
        break;
      case REQUEST_PERMISSION_CHANGE_WIFI:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          if (sk.renrilin.ewsmartapp.util.PermissionUtil.isPermissionGranted(this,
                  Manifest.permission.ACCESS_WIFI_STATE)) {
            WifiConfiguration wifiConfig = new WifiConfiguration();
            wifiConfig.SSID = String.format("\"%s\"", "");
            wifiConfig.preSharedKey = String.format("\"%s\"", "");
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiManager.addNetwork(wifiConfig);

            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
            for (WifiConfiguration i : list) {
              if (i.SSID != null && i.SSID.equals(String.format("\"%s\"", ""))) {
                wifiManager.disconnect();
                wifiManager.enableNetwork(i.networkId, true);
                wifiManager.reconnect();
                break;
              }
            }
          }
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * initializeFromIntent reads the format, beep and orientation settings put in by the launchers
   * and restores state from savedInstanceState; decode starts scanning, and CaptureManager returns
   * the decoded result to the caller.
   */
  private void initScanner(Bundle savedInstanceState) {
    mCaptureManager = new CaptureManager(this, binding.barcodeScanner);
    mCaptureManager.initializeFromIntent(getIntent(), savedInstanceState);
    mCaptureManager.decode();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The camera preview follows the activity lifecycle, with CaptureManager resuming and pausing
    // it here.
    mCaptureManager.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mCaptureManager.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // mTimerGuidance is only created in product-scanning mode, so it can be null.
    if (mTimerGuidance != null) {
      mTimerGuidance.cancel();
    }
    mCaptureManager.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mCaptureManager.onSaveInstanceState(outState);
  }

  /**
   * Set in onCreateOptionsMenu; showMenu and hideMenu dereference it, so they rely on the menu
   * having been created.
   */
  private Menu menuList;

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menuList = menu;
    getMenuInflater().inflate(R.menu.menu_scan_barcode, menu);
    // The info item starts hidden while the footer hint is shown.
    hideMenu();

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Selecting the info item shows the footer again and hides the item, so only one of the two is
    // visible at a time.
    if (item.getItemId() == R.id.info_scan_hint) {
      binding.barcodeFooter.setVisibility(View.VISIBLE);
      hideMenu();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  private void showMenu() {
    menuList.findItem(R.id.info_scan_hint).setVisible(true);
  }

  private void hideMenu() {
    menuList.findItem(R.id.info_scan_hint).setVisible(false);
  }

  /**
   * Settles the camera permission in one of three ways. If it is held, the listener is called at
   * once. If an explanation should be shown, a dialog offers the app settings screen and the
   * listener is not called. Otherwise a request is made, and the answer goes to the activity's
   * onRequestPermissionsResult under requestCode.
   */
  public static void verifyPermission(Activity activity, int requestCode,
                                      PermissionUtil.PermissionManagerListener permissionListener) {
    if (PermissionUtil.isPermissionGranted(activity,
            Manifest.permission.CAMERA)) {
      permissionListener.granted();
    } else if (PermissionUtil.shouldShowExplanation(activity,
            Manifest.permission.CAMERA)) {
      PermissionUtil.showExplanationDialog(activity,
              activity.getResources().getString(R.string.camera_permission_explanation), () ->
                      PermissionUtil.startAppPermissionSettings(activity));
    } else {
      PermissionUtil.requestPermission(activity, Manifest.permission.CAMERA, requestCode);
    }
  }

  /**
   * Fragment version of the check; requireContext and requireActivity throw if the fragment is not
   * attached, and the request result goes to the fragment's onRequestPermissionsResult.
   */
  public static void verifyPermission(Fragment fragment, int requestCode,
                                      PermissionUtil.PermissionManagerListener permissionListener) {
    if (PermissionUtil.isPermissionGranted(fragment.requireContext(),
            Manifest.permission.CAMERA)) {
      permissionListener.granted();
    } else if (PermissionUtil.shouldShowExplanation(fragment.requireActivity(),
            Manifest.permission.CAMERA)) {
      PermissionUtil.showExplanationDialog(fragment.requireContext(),
              fragment.getResources().getString(R.string.camera_permission_explanation),
              () -> PermissionUtil.startAppPermissionSettings(fragment));
    } else {
      PermissionUtil.requestPermission(fragment, Manifest.permission.CAMERA, requestCode);
    }
  }
}
