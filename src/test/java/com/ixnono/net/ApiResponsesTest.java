/*
 * Checks ApiResponses.parseErrorMessage: a success stateCode gives null, a server errorMsg wins
 * over the code, a known code alone maps to fixed text (error-018 to the wrong-password text), and
 * an unmapped code gives the generic unknown-error text.
 */
package com.ixnono.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiResponsesTest {
    @Test
    public void errorTextPrefersServerMessageThenMappedCode() {
        assertNull(ApiResponses.parseErrorMessage("{\"stateCode\":\"success\"}"));
        assertEquals("服务器说明", ApiResponses.parseErrorMessage("{\"stateCode\":\"error-018\",\"errorMsg\":\"服务器说明\"}"));
        assertEquals("密码错误", ApiResponses.parseErrorMessage("{\"stateCode\":\"error-018\"}"));
        assertEquals("未知错误", ApiResponses.parseErrorMessage("{\"stateCode\":\"error-999\"}"));
    }
}
