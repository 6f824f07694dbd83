// Stand-in for the pickerview library's OptionsPickerView: the options picker whose body is f.b_2.
package com.bigkoo.pickerview.popup;

import com.bigkoo.pickerview.f.b_2;

public class OptionsPickerView<T> extends b_2<T> {
    public OptionsPickerView(com.bigkoo.pickerview.c.a_2 builder) {
        super(builder);
    }
}
