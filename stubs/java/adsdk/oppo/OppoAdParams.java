/*
 * Stand-in for oppo's ad-load parameter type (not served, and ad services are not rebuilt).
 * Plain and empty: the adapters find the class, and each of their reflective calls
 * ends in the adapter's own fallback.
 */
package adsdk.oppo;

public class OppoAdParams {
}
