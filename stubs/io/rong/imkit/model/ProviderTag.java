// Stand-in for RongCloud's message row annotation (ProviderTag), read by TextMessageItemProvider.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<?> messageContent();

    boolean showPortrait();

    boolean showProgress();

    boolean showSummaryWithName();
}
