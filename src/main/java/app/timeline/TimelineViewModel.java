/*
 * Keeps the timeline's loaded items and a refreshing flag in a ViewModel, so they outlive
 * configuration changes.
 */
package app.timeline;

import androidx.lifecycle.ViewModel;

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import java.util.ArrayList;

public final class TimelineViewModel extends ViewModel {
    public final ArrayList<TimelineResponseDataModel> timelineItems = new ArrayList<>();
    public boolean isRefreshing;
}
