package app.marker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.u5222u7354u7812u4f67u9c11u5a6bu9bf5_2;

/**
 * Runtime retention lets this marker be found by reflection while the app runs.
 */
@u5222u7354u7812u4f67u9c11u5a6bu9bf5_2
@Retention(RetentionPolicy.RUNTIME)
public @interface FeatureMarker {
}
