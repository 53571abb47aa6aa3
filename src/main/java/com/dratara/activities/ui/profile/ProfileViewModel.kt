package com.dratara.activities.ui.profile

import androidx.lifecycle.ViewModel

/**
 * The profile screen's ViewModel; ProfileFragment obtains it but keeps no state in it.
 */
class ProfileViewModel : ViewModel()
