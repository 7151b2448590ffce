/*
 * Empty ViewModel for the courses screen; it holds no state.
 */
package app.courses;

import androidx.lifecycle.ViewModel;

public final class CoursesViewModel extends ViewModel {
    public CoursesViewModel() {
    }
}
