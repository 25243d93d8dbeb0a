// Stand-in for PickerView 4.x model.IPickerViewData (not served): an option item shows this text
// (other items show toString()).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
