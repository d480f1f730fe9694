/*
 * Stand-in for vivo's ad SDK (not served, and ad services are not rebuilt).
 * Plain and empty: the adapters find the class, and each of their reflective calls
 * ends in the adapter's own fallback.
 */
package adsdk.vivo;

public class VivoAdSdk {
}
