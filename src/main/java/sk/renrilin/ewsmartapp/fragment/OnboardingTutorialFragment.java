/*
 * Shows one page of the onboarding tutorial. newInstance stores the page position in the arguments
 * bundle, onCreate reads it back, and onViewCreated sets the image, title and body for that page.
 * Positions 0, 1 and 2 map to resource sets 1, 3 and 4.
 */
package sk.renrilin.ewsmartapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.FragmentOnboardingTutorialBinding;
import sk.renrilin.ewsmartapp.fragment.base.ProjectBaseFragment;

public class OnboardingTutorialFragment extends ProjectBaseFragment {

    /**
     * Bundle key under which newInstance stores the page position and onCreate reads it.
     */
    private static final String ARG_POSITION = "sk.renrilin.ewsmartapp.position";
    private FragmentOnboardingTutorialBinding binding;
    /**
     * Stays 0 when no arguments were set, which shows the first page.
     */
    private int mPosition;

    public static OnboardingTutorialFragment newInstance(int position) {
        OnboardingTutorialFragment fragment = new OnboardingTutorialFragment();
        final Bundle args = new Bundle();
        // Keeping the position in the arguments bundle rather than only in a field lets it survive
        // when the system recreates the fragment.
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnboardingTutorialBinding.inflate(inflater, container,false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A position outside 0 to 2 matches no case and leaves the layout's default image and
        // text.
        switch (mPosition) {
            case 0:
                binding.onboardingImage.setImageResource(R.drawable.onboarding_image_1);
                binding.onboardingTitle.setText(R.string.onboarding_tutorial_title_1);
                binding.onboardingBody.setText(R.string.onboarding_tutorial_description_1);
                break;
            case 1:
                binding.onboardingImage.setImageResource(R.drawable.onboarding_image_3);
                binding.onboardingTitle.setText(R.string.onboarding_tutorial_title_3);
                binding.onboardingBody.setText(R.string.onboarding_tutorial_description_3);
                break;
            case 2:
                binding.onboardingImage.setImageResource(R.drawable.onboarding_image_4);
                binding.onboardingTitle.setText(R.string.onboarding_tutorial_title_4);
                binding.onboardingBody.setText(R.string.onboarding_tutorial_description_4);
                break;
        }
    }
}
