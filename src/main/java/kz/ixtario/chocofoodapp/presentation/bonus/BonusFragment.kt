/*
 * Lists the user's bonus history with three filter buttons. Taps go to BonusViewModel.changeType.
 * The view model's type LiveData recolors the buttons, and its bonuses LiveData refills the list
 * this fragment shares with the adapter, then switches between the list and the empty-state
 * layout. A load starts once the observers are in place, and the balance text is read once from
 * the stored profile value.
 */
package kz.ixtario.chocofoodapp.presentation.bonus

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kz.ixtario.chocofoodapp.R
import kz.ixtario.chocofoodapp.core.extensions.observeEvent
import kz.ixtario.chocofoodapp.core.extensions.showSnackbar
import kz.ixtario.chocofoodapp.core.extensions.viewBindingWithBinder
import kz.ixtario.chocofoodapp.databinding.FragmentBonusBinding
import kz.ixtario.chocofoodapp.domain.models.BalanceUserHistoryItem
import kz.ixtario.chocofoodapp.presentation.base.BaseFragment
import kz.ixtario.chocofoodapp.presentation.bonus.adapter.BonusAdapter
import kz.ixtario.chocofoodapp.presentation.utils.base.Constants
import kz.ixtario.chocofoodapp.presentation.utils.views.ColorDrawable

/**
 * Bonus balance and history with the all / earned / spent filters.
 */
@AndroidEntryPoint(BaseFragment::class)
class BonusFragment : Hilt_BonusFragment(R.layout.fragment_bonus) {

    private val viewModel: BonusViewModel by viewModels()
    private val binding by viewBindingWithBinder(FragmentBonusBinding::bind)

    /** The adapter holds this list itself, so it is refilled in place. */
    private val bonuses = arrayListOf<BalanceUserHistoryItem>()

    override fun initializeFragmentTag(): String = BonusFragment::class.java.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerviewFragmentBonus.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is attached before the observers, so the first list that arrives already has
        // somewhere to go.
        binding.recyclerviewFragmentBonus.adapter = BonusAdapter(requireContext(), bonuses)
        initializeListeners()
        subscribeToObservers()
        binding.textviewFragmentBonusCollectedAmount.text =
            getString(R.string.fragment_bonus_add_value, viewModel.getBonusAmount() ?: "0")
        // Called after subscribing, so the loader and any error from this load are seen.
        viewModel.getBonuses()
    }

    private fun initializeListeners() = with(binding) {
        buttonFragmentBonusFilterAll.setOnClickListener { viewModel.changeType(Constants.ALL_BONUSES_TYPE) }
        buttonFragmentBonusFilterIncome.setOnClickListener { viewModel.changeType(Constants.INCOME_BONUSES_TYPE) }
        buttonFragmentBonusFilterSpend.setOnClickListener { viewModel.changeType(Constants.SPENDED_BONUSES_TYPE) }
    }

    private fun subscribeToObservers() {
        viewModel.loading.observe(viewLifecycleOwner) { binding.progressbarFragmentBonusLoader.isVisible = it }
        // type starts as the all filter, so the all button is highlighted as soon as this observer
        // is added.
        viewModel.type.observe(viewLifecycleOwner, ::handleType)
        viewModel.bonuses.observe(viewLifecycleOwner, ::handleBonuses)
        viewModel.error.observeEvent(viewLifecycleOwner) { showSnackbar(it) }
    }

    internal fun handleBonuses(items: List<BalanceUserHistoryItem>) {
        bonuses.clear()
        bonuses.addAll(items)
        // The whole list is redrawn, since the shared list was replaced rather than edited item by
        // item.
        binding.recyclerviewFragmentBonus.adapter?.notifyDataSetChanged()
        // An empty result, such as a filter with no matches, shows the empty-state layout instead
        // of the list.
        binding.onZeroBonusesLayout.isVisible = items.isEmpty()
        binding.recyclerviewFragmentBonus.isVisible = items.isNotEmpty()
    }

    private fun handleType(type: String) = with(binding) {
        selectedState(buttonFragmentBonusFilterAll, type == Constants.ALL_BONUSES_TYPE)
        selectedState(buttonFragmentBonusFilterIncome, type == Constants.INCOME_BONUSES_TYPE)
        selectedState(buttonFragmentBonusFilterSpend, type == Constants.SPENDED_BONUSES_TYPE)
    }

    /**
     * Selected: green background and choco_color2 text. Unselected: white background and
     * choco_color31 text.
     */
    private fun selectedState(button: Button, isSelected: Boolean) {
        button.background = ContextCompat.getDrawable(
            requireContext(),
            if (isSelected) R.drawable.rounded_circled_green_background else R.drawable.rounded_all_circled_white_background
        )
        button.setTextColor(ContextCompat.getColor(requireContext(), if (isSelected) R.color.choco_color2 else R.color.choco_color31))
    }

    /** The title argument is ignored: the screen is always titled as the bonuses. */
    override fun initializeExperimentToolbar(title: String) {
        super.initializeExperimentToolbar(getString(R.string.profile_text_bonus))
        // Back on the toolbar finishes the hosting activity and slides it out to the right.
        with(mainActivity.binding.centeredtoolbarActivityBase) {
            navigationIcon = ColorDrawable.applyColorToDrawable(mainActivity, R.drawable.icon_back, R.color.choco_color31)
            setNavigationOnClickListener {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.translation_not_going, R.anim.exit_to_right)
            }
        }
    }
}
