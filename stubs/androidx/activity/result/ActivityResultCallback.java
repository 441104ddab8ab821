// Stand-in for AndroidX Activity's ActivityResultCallback: receives the parsed result of a
// launcher registered with registerForActivityResult.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
