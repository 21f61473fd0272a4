/*
 * Hosts the chatbot conversation under a custom toolbar. Its back button cancels all chatbot
 * requests through the provider from ServiceLocator and then closes the screen, but only while the
 * chatbot fragment occupies the container.
 */
package sk.renrilin.ewsmartapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.activity.base.ProjectBaseActivity;
import sk.renrilin.ewsmartapp.fragment.ChatbotFragment;
import sk.renrilin.ewsmartapp.rest.ChatbotRestServiceProvider;
import sk.renrilin.ewsmartapp.util.sl.ServiceLocator;

public class ChatbotActivity extends ProjectBaseActivity {
    public static void call(Activity activity) {
        activity.startActivity(new Intent(activity, ChatbotActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chatbot);

        // cancelAll runs before finish so outstanding chatbot calls are stopped as the user
        // leaves; with any other fragment in the container the click does nothing.
        showCustomToolbar(R.drawable.ic_arrow_back, view -> {
            if (getCurrentFragment() instanceof ChatbotFragment) {
                ServiceLocator.get(ChatbotRestServiceProvider.class).cancelAll();
                finish();
            }
        });

        if (savedInstanceState == null) {
            replaceFragment(ChatbotFragment.newInstance(), R.id.chatbot_container);
            // The title is set inside this branch, so this code applies it only on first creation.
            setToolbarTitle(getResources().getString(R.string.chatbot_name));
        }
    }

    /**
     * Returns whatever fragment currently sits in the chatbot container, or null if none is there.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.chatbot_container);
    }
}
