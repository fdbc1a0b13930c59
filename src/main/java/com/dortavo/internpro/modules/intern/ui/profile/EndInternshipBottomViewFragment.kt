/*
 * Bottom sheet that lets an intern pick an internship end date and passes it back through a
 * listener. newInstance creates it and sets the user and the delegate. Tapping the date field
 * opens a date picker; the chosen date is stored on the user in yyyy_MM_dd form and shown in the
 * field in d_MMM_yyyy form. The update button checks that the field is not blank, then sends
 * "Update" and the stored date to the delegate and dismisses the sheet.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.internpro.databinding.FragmentEndInternshipBottomViewBinding
import com.dortavo.internpro.models.User
import com.dortavo.internpro.utils.DateTimeFormat
import com.dortavo.internpro.utils.DateTimeUtils
import com.dortavo.internpro.utils.hideKeyboard
import com.dortavo.internpro.utils.isValid
import com.dortavo.internpro.utils.toEditable

class EndInternshipBottomViewFragment : BottomSheetDialogFragment() {

  /**
   * Receives an option label and an end date string; this sheet only ever sends "Update".
   */
  interface OnCompleteListener {
    fun onComplete(option: String, endDate: String)
  }

  private var _binding: FragmentEndInternshipBottomViewBinding? = null
  private val binding get() = _binding!!
  private var delegate: OnCompleteListener? = null
  /**
   * Starts as an empty User until newInstance replaces it. The picker's completion writes its
   * expectedEndDatetime, and checkValidation later reads that value.
   */
  private var user = User()

  companion object {
    fun newInstance(user: User, delegate: OnCompleteListener): EndInternshipBottomViewFragment {
      val instance = EndInternshipBottomViewFragment()
      instance.user = user
      instance.delegate = delegate
      return instance
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentEndInternshipBottomViewBinding.inflate(inflater, container, false)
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
    binding.apply {


      // Clears the error that checkValidation set as soon as the field text changes, including
      // when the picker fills the field.
      tilEndDate.editText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
          tilEndDate.error = null
        }
        override fun afterTextChanged(s: Editable?) {}
      })

      tieEndDate.setOnClickListener {

        activity?.hideKeyboard()
        // The picker starts at a zero-year offset from now, unless the field already holds text,
        // which is parsed as d MMM yyyy.
        var date = DateTimeUtils.getDateTimeAdujustYears(DateTimeFormat.yyyy_MM_dd, 0)
        // The field holds display text, so it is converted back to yyyy_MM_dd, the pattern the
        // picker is seeded with.
        if (tilEndDate.editText?.text.toString().isValid()) date =
          DateTimeUtils.getDateTime(
            tilEndDate.editText?.text.toString(), DateTimeFormat.d_MMM_yyyy,
            DateTimeFormat.yyyy_MM_dd
          )
        // chosenDate arrives in yyyy_MM_dd form; the completion keeps that form on the user and
        // reformats it only for display.
        DateTimeUtils.openDatePicker(
          requireActivity(),
          date,
          shouldSetMinDate = true,
          completion = { chosenDate ->
            user.expectedEndDatetime = chosenDate
            tilEndDate.editText?.text = DateTimeUtils.getDateTime(chosenDate, DateTimeFormat.yyyy_MM_dd, DateTimeFormat.d_MMM_yyyy).toEditable()
          })
      }

      imgClose.setOnClickListener {
        dismiss()
      }

      updateBtn.setOnClickListener {
        checkValidation()
      }

    }
  }

  private fun checkValidation() {
    binding.apply {
      // Only the visible field is checked. The date passed on is user.expectedEndDatetime, which
      // the picker's completion sets.
      if (tilEndDate.editText?.text.toString().trim().isEmpty()) {
        tilEndDate.error = "Please enter a valid internship end date"
        return
      }
    }
    backToProfile(user.expectedEndDatetime)
  }

  /**
   * The date goes to the delegate before the sheet dismisses. With no delegate, the sheet just
   * closes.
   */
  private fun backToProfile(endDate: String) {
    delegate?.onComplete("Update", endDate)
    dismiss()
  }

}
