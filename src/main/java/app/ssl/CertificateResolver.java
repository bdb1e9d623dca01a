/*
 * Lookup that maps a given X.509 certificate to a matching one, or null when none matches.
 */
package app.ssl;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

    public interface CertificateResolver {

    /**
     * 根据给定证书返回对应的证书，找不到时返回 null
     */
    @Nullable
    X509Certificate resolve(@NotNull X509Certificate cert);

}
