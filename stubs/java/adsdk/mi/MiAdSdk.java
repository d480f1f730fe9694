/*
 * Stand-in for mi's ad SDK (not served, and ad services are not rebuilt).
 * Plain and empty: the adapters find the class, and each of their reflective calls
 * ends in the adapter's own fallback.
 */
package adsdk.mi;

public class MiAdSdk {
}
