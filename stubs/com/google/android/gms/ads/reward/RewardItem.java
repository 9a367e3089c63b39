// Stand-in for the ad service's RewardItem (the service can't be had here): this app reads
// nothing from it.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
