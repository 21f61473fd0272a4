/*
 * Hosts the order list screen by placing an OrderListFragment in its container.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.OrderListFragment;

public class OrderListActivity extends ProjectBaseActivity {

    public static void call(Activity activity){
        Intent intent = new Intent(activity,OrderListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // The fragment is added only on first creation; after a recreate the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if(savedInstanceState == null)
        replaceFragment(OrderListFragment.newInstance(),R.id.container);
    }
}
