/*
 * Runs the standard Android instrumentation setup and then excludes the whole org.apache.http
 * package from Robolectric's acquisition, so those classes load unchanged from the test classpath.
 */
package com.obvaria.ashpaziVira;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

// Leaves org.apache.http to httpclient 4.5.14 instead of android-all's old copies (https needs it)
public class HttpClassesConfigurer extends AndroidConfigurer {
    public HttpClassesConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        // Calling super first keeps all standard rules; the exclusion is only added on top of
        // them.
        super.configure(builder, interceptors);
        builder.doNotAcquirePackage("org.apache.http.");
    }
}
