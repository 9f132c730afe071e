/*
 * Shows the membership screen: the days left until the stored expiry time, two expandable
 * payment-method sections, and their details taken from a payment settings list. onCreateView
 * inflates the binding, gets the view model, wires the views in initUI and then asks for the list
 * in callApi, so the binding exists before initUI and setdatafromList touch it. The list is held
 * in the fragment's list field, and setdatafromList redraws every section from it, once right away
 * and again each time the view model's LiveData emits.
 */
package com.pellenex.amazertvapp.fragments.membership

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pellenex.amazertvapp.R
import com.pellenex.amazertvapp.base.BaseFragment
import com.pellenex.amazertvapp.base.MyApp
import com.pellenex.amazertvapp.databinding.FragmentMembershipBinding
import com.pellenex.amazertvapp.network.responses.PaymentListItem
import com.pellenex.amazertvapp.network.responses.UserInfoResponse
import net.cachapa.expandablelayout.ExpandableLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class MembershipFragment : BaseFragment() {

    lateinit var viewmodel: MembershipViewmodel
    lateinit var binding: FragmentMembershipBinding
    /**
     * Starts empty, so the first render hides both payment sections until data arrives.
     */
    var list: List<PaymentListItem> = ArrayList<PaymentListItem>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership, container, false)
        viewmodel = ViewModelProvider(this).get(MembershipViewmodel::class.java)
        setUpViewModel(viewmodel)
        initUI()
        callApi()
        return binding.root
    }

    fun initUI() {
        binding.tvLblClickHere.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.leisertv.com/SkrillPDF.pdf")
            )
            // resolveActivity returns null when no installed app can handle the link, and starting
            // the intent then would throw ActivityNotFoundException, so a toast is shown instead.
            if (browserIntent.resolveActivity(
                    requireActivity().packageManager
                ) != null
            ) {
                startActivity(browserIntent)
            } else {
                Toast.makeText(
                    context,
                    R.string.no_app_found_to_open_link,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.skrillSignUPURL.setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://account.skrill.com/signup")
            )
            if (browserIntent.resolveActivity(
                    requireActivity().packageManager
                ) != null
            ) {
                startActivity(browserIntent)
            } else {
                Toast.makeText(
                    context,
                    R.string.no_app_found_to_open_link,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Opening one section collapses the other, so at most one is expanded after a tap.
        binding.tvBankTransfer.setOnClickListener {
            binding.bankTransferExpandable.toggle()
            binding.skrillExpandable.collapse()
        }

        binding.tvSkrill.setOnClickListener {
            binding.skrillExpandable.toggle()
            binding.bankTransferExpandable.collapse()
        }


        // The listener fires throughout the animation. Only the fully COLLAPSED state shows the
        // add icon, and every other state shows the remove icon.
        binding.bankTransferExpandable.setOnExpansionUpdateListener { expansionFraction: Float, state: Int ->
            if (state == ExpandableLayout.State.COLLAPSED) {
                binding.ivBankTransferIcon.setImageResource(R.drawable.ic_add)
            } else {
                binding.ivBankTransferIcon.setImageResource(R.drawable.ic_remove)
            }
        }
        binding.skrillExpandable.setOnExpansionUpdateListener { expansionFraction: Float, state: Int ->
            if (state == ExpandableLayout.State.COLLAPSED) {
                binding.ivSkrillIcon.setImageResource(R.drawable.ic_add)
            } else {
                binding.ivSkrillIcon.setImageResource(R.drawable.ic_remove)
            }
        }

        // Server timestamps end in a literal Z and are read as UTC because this parser's time zone
        // is set to UTC.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        format.timeZone = TimeZone.getTimeZone("UTC")

        val formatter_to = SimpleDateFormat("yyy-MM-dd HH:mm")
        formatter_to.timeZone = TimeZone.getDefault()
        val today = Calendar.getInstance().time


        //parsing server time
        val userInfoData = Gson().fromJson(
            MyApp.getDatamanger().getString("userInfo", "{}"),
            UserInfoResponse::class.java
        )
        val strExpDate = userInfoData.expirationDate
        val strUTCExpDate = format.parse(strExpDate!!)
        // Formatting in the default zone and parsing the text back drops the seconds and
        // milliseconds, so the expiry is compared with now at minute precision.
        val expEndDate = formatter_to.parse(formatter_to.format(strUTCExpDate))
        val isExpired = expEndDate.time < today.time


        //calculating timediff in milli sec
        if (isExpired) {
            binding.tvViewingTime.text = "0"
        } else {
            // Integer division truncates partial days. For example, 3 days and 5 hours left is
            // 277,200,000 ms, and 277,200,000 / 86,400,000 = 3.
            val timeDiff = expEndDate.time - today.time
            val diffDays = timeDiff / (24 * 60 * 60 * 1000)
            binding.tvViewingTime.text = diffDays.toString()
        }

    }

    fun callApi() {
        // getPaymentInfoList returns LiveData only until its single request finishes. Later calls,
        // such as after the view is recreated, get null, and no observer is added. Observing with
        // viewLifecycleOwner ties the observer to this view.
        viewmodel.getPaymentInfoList(requireContext())?.observe(viewLifecycleOwner) {
            list = it
            setdatafromList()
        }
        // Renders the list the fragment already holds right away, which covers the null case above
        // as well as the empty first pass.
        setdatafromList()
    }

    fun setdatafromList() {
        var isShowBankTransfer = false
        var isShowSkrillTransfer = false
        var bankAddress: String? = null
        var bankCountry: String? = null
        var bankSwiftCode: String? = null
        var bankName: String? = null
        var bankIBAN: String? = null
        var receiverName: String? = null
        var skrillEmail: String? = null

        // Each item is checked against every code, and when a code repeats the last value wins. A
        // section is shown only when its value is exactly "true".
        for (listItem in list) {
            if (listItem.code == "BANK_ENABLED" && listItem.value == "true")
                isShowBankTransfer = true

            if (listItem.code == "SKRILL_ENABLED" && listItem.value == "true")
                isShowSkrillTransfer = true

            if (listItem.code == "BANK_BANK_ADDRESS")
                bankAddress = listItem.value

            if (listItem.code == "BANK_BANK_COUNTRY")
                bankCountry = listItem.value

            if (listItem.code == "BANK_BANK_SWIFT")
                bankSwiftCode = listItem.value

            if (listItem.code == "BANK_RECEIVER_BANK_NAME")
                bankName = listItem.value

            if (listItem.code == "BANK_RECEIVER_IBAN")
                bankIBAN = listItem.value

            if (listItem.code == "BANK_RECEIVER_NAME")
                receiverName = listItem.value

            if (listItem.code == "SKRILL_EMAIL")
                skrillEmail = listItem.value

        }
        if (isShowBankTransfer)
            binding.llcBankTransfer.visibility = View.VISIBLE
        else
            binding.llcBankTransfer.visibility = View.GONE

        if (isShowSkrillTransfer)
            binding.llcSkrill.visibility = View.VISIBLE
        else
            binding.llcSkrill.visibility = View.GONE

        // Codes that never appear leave their field null, and a TextView given null text shows
        // nothing.
        binding.tvValueBankAddress.text = bankAddress
        binding.tvValueCountryCode.text = bankName
        binding.tvValueCountry.text = bankCountry
        binding.tvValueSwift.text = bankSwiftCode
        binding.tvValueIBAN.text = bankIBAN
        binding.tvValuePayee.text = receiverName
        binding.tvValueSkrillId.text = skrillEmail

    }
}
