package onboardingstart

import androidx.fragment.app.Fragment
import databinding.FragmentOnBoardingStartBinding

/**
 * The onboarding start page. Only androidx.activity.m_2's kind 18 names it (fading its content in);
 * no page list or navigation opens it, so it holds just the binding that branch reads.
 */
class OnBoardingStartFragment : Fragment() {
    lateinit var binding: FragmentOnBoardingStartBinding
}
