// Stand-in for the programme-guide library's ProgramGuideChannel (no registry serves it): one row of the guide.
package com.dratarel.androidtvprogramguide.entity

import android.text.Spanned

interface ProgramGuideChannel {
    val id: String
    val name: Spanned?
    val imageUrl: String?
}
