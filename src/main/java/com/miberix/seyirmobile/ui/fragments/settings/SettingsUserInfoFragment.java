/*
 * An empty fragment that adds nothing to the base Fragment.
 */
package com.miberix.seyirmobile.ui.fragments.settings;

import androidx.fragment.app.Fragment;

public class SettingsUserInfoFragment extends Fragment {
}
