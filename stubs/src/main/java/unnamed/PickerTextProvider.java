// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind, not served): the text an
// item shows in a picker.
package unnamed;

public interface PickerTextProvider {
    String getPickerViewText();
}
