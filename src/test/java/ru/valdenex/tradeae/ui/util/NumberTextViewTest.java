/*
 * Checks under Robolectric that NumberTextView groups the digits of a number by thousands with
 * thin spaces (U+2009), keeps its sign and decimals, and reads the shown text back as the same
 * BigDecimal.
 */
package ru.valdenex.tradeae.ui.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberTextViewTest {

	@Test
	public void groupsThousandsAndReadsTheNumberBack() {
		NumberTextView view = new NumberTextView(RuntimeEnvironment.getApplication());

		view.setText("-1234567.89");
		assertEquals("-1\u2009234\u2009567.89", view.getText().toString());
		assertEquals(new BigDecimal("-1234567.89"), view.getBigDecimalValue());

		// The sign of one value does not carry over to the next.
		view.setText("1000");
		assertEquals("1\u2009000", view.getText().toString());

		// A text with no digits, here two figure dashes, reads back as zero rather than failing.
		view.setText("\u2012\u2012");
		assertEquals(BigDecimal.ZERO, view.getBigDecimalValue());
	}
}
