package labresults;

import androidx.lifecycle.ViewModel;

/**
 * The lab order screen's model. It holds no state: the results are requested through
 * LoadLabResultsBlock.
 */
public final class LabOrderViewModel extends ViewModel {
}
