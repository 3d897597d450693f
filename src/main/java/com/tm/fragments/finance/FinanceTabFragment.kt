package com.tm.fragments.finance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obradex.databinding.FinanceTabFragmentBinding
import com.tm.adapters.FinanceListAdapter
import com.tm.objects.IndexSection

/**
 * One page of FinanceDataActivity's pagers: the rows of the IndexSection that FinancePagerAdapter
 * hands it as "indexSection".
 */
class FinanceTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FinanceTabFragmentBinding.inflate(inflater, container, false)
        // The fragment must have arguments containing "indexSection". Without them,
        // requireArguments or the non-null cast throws.
        val section = requireArguments().getSerializable("indexSection") as IndexSection
        binding.financeListView.adapter = FinanceListAdapter(requireContext(), section.indexesList)
        return binding.root
    }
}
