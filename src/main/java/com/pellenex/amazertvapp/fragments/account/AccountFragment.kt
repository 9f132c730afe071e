/*
 * Builds the account settings screen. It inflates a data-bound layout, then wires a day counter,
 * language buttons, privacy and password navigation, and a profile update form. The form is
 * prefilled from a stored JSON user record and from the session profile. Update checks the name
 * fields, calls the view model, and shows a toast based on the LiveData result. Picking a language
 * stores its code, applies the locale and relaunches the home activity, so the whole screen is
 * rebuilt in that language.
 */
package com.pellenex.amazertvapp.fragments.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pellenex.amazertvapp.HomeActivity
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseFragment
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.databinding.FragmentAccountBinding
import com.pellenex.amazertvapp.fragments.HelpFragment
import com.pellenex.amazertvapp.network.responses.UserInfoResponse
import com.pellenex.amazertvapp.ui.changePassword.ChangePasswordActivity
import com.pellenex.amazertvapp.utils.AppSession
import com.pellenex.amazertvapp.utils.AppUtils

class AccountFragment : BaseFragment() {
    companion object{
        private const val TAG = "AccountFragment"
    }
    lateinit var binding: FragmentAccountBinding
    lateinit var viewModel: AccountViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<FragmentAccountBinding>(
            inflater,
            R.layout.fragment_account,
            container,
            false
        )
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // the fragment's removal.
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        setUpViewModel(viewModel)
        binding.tv21Days.isSelected = true
        binding.ivUpArrow.setOnClickListener {
            var days: Int = 0
            try {
                // Empty or non-numeric text leaves days at 0, so the up arrow then shows 1.
                days = binding.etDays.text.toString().toInt()
            } catch (ex: Exception) {
            }
            binding.etDays.setText((days + 1).toString())
        }
        binding.ivDownArrow.setOnClickListener {
            var days: Int = 0
            try {
                days = binding.etDays.text.toString().toInt()
            } catch (ex: Exception) {
            }
            // Values of 1 or less are raised to 2 before the decrement, so the field never goes
            // below 1. For example, empty text gives 0, then 2, then shows 1, while "5" shows 4.
            if (days <= 1)
                days = 2
            binding.etDays.setText((days - 1).toString())
        }

        binding.btnPrivacyPolicyView.setOnClickListener {
            val newFragment: Fragment = HelpFragment()
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            // The help page is added on top of frameLayout rather than replacing it, and it goes
            // on the back stack, so Back removes it and returns here.
            ft.add(R.id.frameLayout, newFragment).addToBackStack(null).commit()
        }

        binding.btnEnglish.setOnClickListener {
            binding.btnEnglish.isSelected = true
            binding.btnEstonian.isSelected = false
            MyApp.getDatamanger().setString("userLanguage", "en")
            AppUtils.setLocalLanguage(requireContext(), "en")
            // The current activity stack is finished before the new HomeActivity starts, so the
            // relaunched screens are created with the new locale.
            activity?.finishAffinity()
            val intent = Intent(requireContext(), HomeActivity::class.java)
            intent.putExtra("from", "accountFrament")
            startActivity(intent)

        }

        binding.btnEstonian.setOnClickListener {
            binding.btnEnglish.isSelected = false
            binding.btnEstonian.isSelected = true
            MyApp.getDatamanger().setString("userLanguage", "et")
            AppUtils.setLocalLanguage(requireContext(), "et")
            activity?.finishAffinity()
            val intent = Intent(requireContext(), HomeActivity::class.java)
            intent.putExtra("from", "accountFrament")
            startActivity(intent)
        }

        // When no language has been stored, the default is "et", so Estonian starts selected.
        if (MyApp.getDatamanger().getString("userLanguage", "et").equals("et")) {
            binding.btnEstonian.isSelected = true
            binding.btnEnglish.isSelected = false
            // Focus is requested through post so it runs after the view is attached and laid out;
            // an earlier request may be ignored.
            binding.btnEstonian.post {
                binding.btnEstonian.requestFocus()
            }
        } else {
            binding.btnEnglish.isSelected = true
            binding.btnEstonian.isSelected = false
            binding.btnEnglish.post {
                binding.btnEnglish.requestFocus()
            }
        }

        binding.tvChangePassword.setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }
        binding.btnUpdate.setOnClickListener {
            if (isValidData()) {
                // Each click starts a new observation tied to viewLifecycleOwner, so observers are
                // dropped when this view is destroyed.
                viewModel.updateUserProfile(requireContext(), binding.etFirstName.text.toString()
                    , binding.etLastName.text.toString())
                    .observe( viewLifecycleOwner, Observer {
                        // Any emitted value other than "OK", including null, shows the generic
                        // error toast.
                        if (it == "OK"){
                            AppUtils.showToast(getString(R.string.profile_info_updated), context)
                        }else{
                            AppUtils.showToast(getString(R.string.msg_some_thing_wrong_happened), context)
                        }
                    } )
            }
        }
        val appSession = AppSession(requireContext())
        // When no record is stored, "{}" parses to an object whose fields are left unset, so the
        // name fields show empty.
        val userInfo = Gson().fromJson(MyApp.getDatamanger().getString("userInfo", "{}"), UserInfoResponse::class.java)
        // The safe-call chain yields null when there is no profile or user, which leaves the email
        // field empty.
        binding.etEmail.setText(appSession.getUserProfile()?.user?.email)
        binding.etFirstName.setText(userInfo.firstName)
        binding.etLastName.setText(userInfo.lastName)
        return binding.root
    }

    /**
     * Only empty text fails, so whitespace-only names pass. The first name is checked before the
     * last name, so at most one toast appears per attempt.
     */
    private fun isValidData():Boolean {
        if (binding.etFirstName.text.toString().length==0){
            AppUtils.showToast(getString(R.string.val_enter_first_name),requireContext())
            return false
        }else if (binding.etLastName.text.toString().length==0){
            AppUtils.showToast(getString(R.string.val_enter_last_name),requireContext())
            return false
        }
        return true
    }
}
