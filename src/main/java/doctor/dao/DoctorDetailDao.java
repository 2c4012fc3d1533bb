/*
 * Declares batch insert and delete of doctor records as list operations.
 */
package doctor.dao;

import com.ixrevio.doctorsapp.entities.discussion.DoctorDetail;

import java.util.List;

public interface DoctorDetailDao {

    void insert(List<DoctorDetail> doctors);

    void delete(List<DoctorDetail> doctors);
}
