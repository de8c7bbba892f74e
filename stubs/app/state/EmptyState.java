// Stand-in for the customview library's empty saved state, the marker for "no parent state".
package app.state;

public final class EmptyState extends AbsSavedState {
}
