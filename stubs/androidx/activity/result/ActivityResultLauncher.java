// Stand-in for AndroidX Activity's ActivityResultLauncher: starts the request that a contract
// describes; the result goes to the callback it was registered with.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
