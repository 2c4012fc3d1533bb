/*
 * Shows insurance claims in a RecyclerView list with two row layouts, one for consultation claims
 * and one for lab claims, picked from each claim's type string. ListAdapter diffs each submitted
 * list with InsuranceClaimItem.diffUtil. getItemViewType turns the type into a companion constant,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills the views and
 * colours the status label by status. Each click listener looks up the row's position when the tap
 * happens and passes that item to consultationCallback or labCallback. Each lab row holds its own
 * nested LabTestAdapter, which is given at most three test entries.
 */
package app.insurance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.entities.insuranceClaimsResponse.InsuranceClaimItem

/**
 * consultationCallback runs for taps on a consultation row or its view button, and labCallback
 * runs for taps on a lab row, its card or its rate button; each receives the item now at the
 * tapped position.
 */
class InsuranceClaimAdapter(
    @JvmField
    val consultationCallback: (InsuranceClaimItem) -> Unit,
    @JvmField
    val labCallback: (InsuranceClaimItem) -> Unit
) : ListAdapter<InsuranceClaimItem, RecyclerView.ViewHolder>(InsuranceClaimItem.diffUtil) {
    /**
     * The nested adapter is created once with the holder, so when a recycled lab row is bound
     * again its new test list goes into the same adapter instance.
     */
    inner class LabClaimViewHolder(val binding: ItemLabClaimBinding) : RecyclerView.ViewHolder(binding.root) {
        val labTestsAdapter = LabTestAdapter()
    }

    inner class ConsultationClaimViewHolder(val binding: ItemConsultationClaimBinding) :
        RecyclerView.ViewHolder(binding.rootCard)

    /**
     * Only consultationViewType picks the consultation layout, and every other value, labViewType
     * included, falls to the lab layout. attachToRoot is false because RecyclerView attaches the
     * row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            InsuranceClaimAdapter.consultationViewType -> {
                ConsultationClaimViewHolder(
                    ItemConsultationClaimBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                LabClaimViewHolder(
                    ItemLabClaimBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Any type string other than the two listed maps to labViewType, so an unrecognised type such
     * as "dental" is drawn with the lab layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position).type) {
            "consultation-insurance-claim" -> {
                InsuranceClaimAdapter.consultationViewType
            }
            "lab-insurance-claim" -> {
                InsuranceClaimAdapter.labViewType
            }
            else -> {
                InsuranceClaimAdapter.labViewType
            }
        }


    /**
     * Branches on the holder's class, which onCreateViewHolder chose from the view type. A
     * recycled holder keeps whatever a view was last given unless this bind sets it again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConsultationClaimViewHolder -> {
                val item = getItem(position)
                val binding = holder.binding
                val context = binding.rootCard.context
                binding.apply {
                    Glide.with(rootCard)
                        .load(item.doctorImage)
                        .placeholder(R.drawable.ic_person_placeholder)
                        .into(profileImage)
                    doctorNameView.text = item.doctorName
                    // With coveragePercentage 80 and partner "X" this gives "80% X"; the "pending"
                    // branch below replaces it with the partner name alone.
                    coverageView.text = "${item.coveragePercentage}% ${item.insurancePartnerName}"
                    // Uppercases only the first character, so "pending" shows as "Pending"; an
                    // empty status stays empty.
                    statusView.text = item.status.replaceFirstChar { it.uppercase() }
                    dateView.text = item.createdAt
                    patientNameView.text = item.patient.name

                    // view button
                    btnView.setOnClickListener {
                        // The position is read at tap time rather than captured at bind time,
                        // because rows can move after binding. It is NO_POSITION while the row is
                        // being removed or is unbound, and then the tap does nothing.
                        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { consultationCallback(getItem(it)) }
                    }

                    // rootCard
                    rootCard.setOnClickListener {
                        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { consultationCallback(getItem(it)) }
                    }

                    // Only these four status strings set colours here, so for any other status the
                    // label keeps the colours the recycled view already had.
                    when (item.status) {
                        "pending" -> {
                            coverageView?.apply {
                                visibility = View.VISIBLE
                                // For pending claims the coverage line drops the percentage and
                                // shows just the partner name.
                                text = item.insurancePartnerName.toString()
                            }
                            statusView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.appColorYellow))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.appColorYellowAlpha10))
                            }
                        }
                        "rejected" -> {
                            coverageView?.apply {
                                text = item.notes
                                // isBlank is true for empty or whitespace-only notes, and then the
                                // line is hidden instead of showing an empty gap.
                                visibility = if (item.notes.isBlank()) View.GONE else View.VISIBLE
                            }
                            statusView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.red_offine))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.red_offline_alpha_10))
                            }
                        }
                        "complete" -> {
                            coverageView?.apply {
                                visibility = View.VISIBLE
                            }
                            statusView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.appColorAccent))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.appColorAccentAlpha10))
                            }
                        }
                        "approved" -> {
                            coverageView?.apply {
                                visibility = View.VISIBLE
                            }
                            statusView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.purple))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.purple_alpha_10))
                            }
                        }
                    }
                }

            }
            is LabClaimViewHolder -> {
                val item = getItem(position)
                val binding = holder.binding
                val context = binding.root.context
                binding.apply {
                    rateAddRateButton?.setOnClickListener {
                    }
                    contentView?.text = "LID: ${item.labOrderUniqueId}"
                    // With a percentage above zero this reads "50% X"; with zero or less only the
                    // partner name "X" is shown.
                    frameContainer?.text =
                        if (item.coveragePercentage > 0) "${item.coveragePercentage}% ${item.insurancePartnerName}"
                        else item.insurancePartnerName
                    titleView?.text = item.createdAt
                    rvLabTests?.apply {

                        // The holder's own adapter is attached on every bind, so the same instance
                        // is always the one in use.
                        adapter = holder.labTestsAdapter

                        // More than three tests: show the first two and a count of the rest
                        val tests = item.labTests
                            .mapIndexed { index, s -> LabTest(s, false, index, 0) }
                            .let {
                                if (it.size > 3) {
                                    // subList returns a read-only view, so it is copied into an
                                    // ArrayList to allow adding the summary entry.
                                    val list = ArrayList(it.subList(0, 2))
                                    list.add(
                                        LabTest(
                                            "", true, 0,
                                            item.labTests.size - 2
                                        )
                                    )
                                    list
                                } else {
                                    it
                                }
                            }

                        holder.labTestsAdapter.apply {
                            submitList(tests)
                        }
                        // An empty labTests list produces no entries, and the nested list is
                        // hidden.
                        visibility =
                            if (tests.isEmpty()) View.GONE else View.VISIBLE
                    }
                    subtitleView?.text = item.status.replaceFirstChar { it.uppercase() }

                    // Uses the same status palette as consultation rows, and any other status
                    // leaves the colours unchanged.
                    when (item.status) {
                        "pending" -> {
                            subtitleView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.appColorYellow))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.appColorYellowAlpha10))
                            }
                        }
                        "rejected" -> {
                            subtitleView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.red_offine))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.red_offline_alpha_10))
                            }
                        }
                        "complete" -> {
                            subtitleView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.appColorAccent))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.appColorAccentAlpha10))
                            }
                        }
                        "approved" -> {
                            subtitleView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.purple))
                                setBackgroundColor(ContextCompat.getColor(context, R.color.purple_alpha_10))
                            }
                        }
                    }

                    switchView?.text = item.patient.name
                    // setOnClickListener replaces the listener set at the top of this bind, so
                    // this is the one that runs when the button is tapped.
                    rateAddRateButton?.setOnClickListener {
                        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { labCallback(getItem(it)) }
                    }
                    // Root and card both forward to labCallback, so a tap anywhere on the row
                    // opens the same claim.
                    root.setOnClickListener {
                        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { labCallback(getItem(it)) }
                    }
                    cardRoot?.setOnClickListener {
                        holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { labCallback(getItem(it)) }
                    }
                }
            }
        }
    }

    /**
     * These are the view-type ids passed between getItemViewType and onCreateViewHolder; they only
     * need to be distinct.
     */
    companion object {
        const val labViewType = 2
        const val consultationViewType = 1
    }

    /**
     * Made public so code outside the adapter can read the item at a position; it reads from the
     * list the ListAdapter currently holds.
     */
    public override fun getItem(position: Int): InsuranceClaimItem = super.getItem(position)
}
