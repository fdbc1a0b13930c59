/*
 * Bottom sheet showing one visit's details, passed as a navigation argument. initializeView runs
 * from onViewCreated and always fills the remark and actual destination. The PDC number, PDC
 * amount, PTP date and origin rows are shown only when their data passes the checks below.
 */
package com.dortavo.internpro.modules.visits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.internpro.databinding.FragmentVisitDetailViewBottomSheetListDialogBinding
import com.dortavo.internpro.models.VisitDetail
import com.dortavo.internpro.utils.currencyString
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.show

class VisitDetailViewBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentVisitDetailViewBottomSheetListDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Replaced by the navigation argument in initializeView.
     */
    private var visitDetail: VisitDetail = VisitDetail()

    private val args: VisitDetailViewBottomSheetFragmentArgs by navArgs()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVisitDetailViewBottomSheetListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }


    private fun initializeView() {

        visitDetail = args.visitDetail

        with(binding) {

            tvVisitRemarkData.text = visitDetail.remark
            tvVisitActualDestinationData.text = visitDetail.actualDestination.addressString
            // Label and value are shown together. When the check fails, both are left as the
            // layout defines them.
            if (visitDetail.pdcNumber.isValid()) {
                tvPdcNumber.show()
                tvPdcNumberData.show()
                tvPdcNumberData.text = visitDetail.pdcNumber.toString()
            }
            // Both null and non-positive amounts skip the row. For example, 0 leaves it untouched,
            // while 1500 is shown through currencyString.
            if (visitDetail.pdcAmount != null && visitDetail.pdcAmount!! > 0) {
                tvPdcAmount.show()
                tvPdcAmountData.show()
                tvPdcAmountData.text = (visitDetail.pdcAmount!!).currencyString()
            }
            if (visitDetail.ptpDate.isValid()) {
                tvPtpDate.show()
                tvPtpDateData.show()
                tvPtpDateData.text = visitDetail.ptpDate
            }
            // The warning card and the origin rows appear only for a changed origin, filled from
            // actualOrigin rather than actualDestination.
            if (visitDetail.originChange) {
                cvOriginChangeWarning.show()
                tvVisitOrigin.show()
                tvVisitOriginData.show()
                tvVisitOriginData.text = visitDetail.actualOrigin.addressString
            }

            // Cancel only dismisses the sheet.
            cvCancel.setOnClickListener { dismiss() }

        }

    }

}
