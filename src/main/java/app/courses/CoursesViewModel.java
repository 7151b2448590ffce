package app.courses;

import d.o.x;

/**
 * View model for the courses screen. It holds no state.
 */
public final class CoursesViewModel extends x {
    public CoursesViewModel() {
    }
}
