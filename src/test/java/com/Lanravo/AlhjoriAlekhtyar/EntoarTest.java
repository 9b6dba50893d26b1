/*
 * Checks that _entoar swaps each ASCII digit for its Arabic-Indic counterpart and leaves every
 * other character as it is.
 */
package com.Lanravo.AlhjoriAlekhtyar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EntoarTest {
    @Test
    public void westernDigitsBecomeArabicIndicAndTheRestStays() throws Exception {
        assertEquals("Page ١٢, line ٣٠٥", callsuball._entoar(null, "Page 12, line 305"));
        assertEquals("٠١٢٣٤٥٦٧٨٩", callsuball._entoar(null, "0123456789"));
        assertEquals("بلا أرقام - . e", callsuball._entoar(null, "بلا أرقام - . e"));
    }
}
