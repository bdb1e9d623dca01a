/*
 * Kotlin DSL marker annotation, kept at runtime, that limits implicit receivers in annotated
 * scopes.
 */
package app.marker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

@DslMarker
@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureMarker {
}
