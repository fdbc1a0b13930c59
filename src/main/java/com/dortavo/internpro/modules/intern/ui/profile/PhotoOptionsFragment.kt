/*
 * Bottom sheet that offers camera or gallery as a photo source and reports the choice to a
 * listener. newInstance builds it and sets a title and the delegate. Tapping a row sends "camera"
 * or "gallery" and then dismisses the sheet. The close icon dismisses it without any callback.
 */
package com.dortavo.internpro.modules.intern.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dortavo.internpro.databinding.FragmentPhotoOptionsBinding
import com.dortavo.internpro.utils.blockUserInteraction

class PhotoOptionsFragment : BottomSheetDialogFragment() {

  interface OnCompleteListener {
    fun onComplete(option: String)
  }

  private var _binding: FragmentPhotoOptionsBinding? = null
  private val binding get() = _binding!!
  private var delegate: OnCompleteListener? = null
  private var title: String = "NA"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentPhotoOptionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  companion object {
    fun newInstance(title: String, delegate: OnCompleteListener): PhotoOptionsFragment {
      val instance = PhotoOptionsFragment()
      instance.title = title
      instance.delegate = delegate
      return instance
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.blockUserInteraction()
    initializeView()
  }

  override fun onDestroy() {
    super.onDestroy()
    _binding = null
  }

  private fun initializeView() {
    binding.apply {
      // Each option string is delivered before dismissing. If the delegate is null, the choice is
      // dropped and the sheet simply closes.
      cameraLayout.setOnClickListener {
        delegate?.onComplete("camera")
        dismiss()
      }
      galleryLayout.setOnClickListener {
        delegate?.onComplete("gallery")
        dismiss()
      }
      ivClose.setOnClickListener {
        dismiss()
      }
    }
  }

}
