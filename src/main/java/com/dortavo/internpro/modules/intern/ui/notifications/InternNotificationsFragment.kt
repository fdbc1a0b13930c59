/*
 * Shows one line of text from a LiveData held by a view model, and shows the host activity's
 * bottom navigation again when the fragment is destroyed. onCreateView gets the view model and
 * inflates the binding. onViewCreated then posts a new string to the view model and observes its
 * text, and the observer writes each value it receives into the text view.
 */
package com.dortavo.internpro.modules.intern.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dortavo.internpro.databinding.FragmentNotificationsInternBinding
import com.dortavo.internpro.modules.intern.InternMainActivity

class InternNotificationsFragment : Fragment() {

  private lateinit var notificationsViewModel: NotificationsViewModel
  private var _binding: FragmentNotificationsInternBinding? = null

  // Only valid between onCreateView and onDestroy.
  private val binding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // With this fragment as the owner, the same view model instance is returned whenever the view
    // is re-created while the fragment lives.
    notificationsViewModel =
      ViewModelProvider(this).get(NotificationsViewModel::class.java)

    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    _binding = FragmentNotificationsInternBinding.inflate(inflater, container, false)
    val root: View = binding.root
    return root
  }

  /**
   * After dropping the binding, this casts the host to InternMainActivity to show its bottom
   * navigation again. The cast throws if any other activity hosts the fragment.
   */
  override fun onDestroy() {
    super.onDestroy()
    _binding = null
    (activity as InternMainActivity).setBottomNavigationVisibility(View.VISIBLE)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initializeViews()
  }

  private fun initializeViews() {
    notificationsViewModel.setText("Yeah, posting data in view model")
    // The observer is tied to viewLifecycleOwner, so it stops receiving values once the view is
    // destroyed.
    notificationsViewModel.text.observe(viewLifecycleOwner) {
      binding.textNotifications.text = it
    }
  }
}
