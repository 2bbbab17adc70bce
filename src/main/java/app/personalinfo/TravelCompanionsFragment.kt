/*
 * Shows only an inflated page-header layout and, once its view exists, calls
 * onSuccess("TRAVEL_COMPANIONS") on the listener given to newInstance.
 */
package app.personalinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.PageHeaderLayoutBinding
import app.callback.StatusListener

class TravelCompanionsFragment : Fragment() {

    private var binding: PageHeaderLayoutBinding? = null

    private var navigator: StatusListener? = null
    private lateinit var safeContext: Context

    companion object {
        /**
         * The listener is held in a field, not in the arguments. After the system recreates the
         * fragment, the listener is null and no onSuccess call is made.
         */
        fun newInstance(navigator: StatusListener?): TravelCompanionsFragment {
            val fragment = TravelCompanionsFragment()
            fragment.navigator = navigator
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let {
            safeContext = it
        }
        binding = PageHeaderLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator?.onSuccess("TRAVEL_COMPANIONS")

    }
}
