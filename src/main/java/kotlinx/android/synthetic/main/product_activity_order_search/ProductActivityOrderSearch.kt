// Generated-style code for the layout product_activity_order_search: the view properties that the
// Kotlin Android Extensions plugin would generate for `import kotlinx.android.synthetic.main.
// product_activity_order_search.*` (the plugin is not part of current Kotlin releases).
package kotlinx.android.synthetic.main.product_activity_order_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollelia.sollelia.module.lib.core.widget.layout.LabelsView
import com.sollelia.sollelia.module.product.R

/**
 * Each property looks the view up again on every access, so keep the result in a local when using
 * it often. findViewById<T> casts to T, and !! throws NullPointerException when the current
 * content has no such id, for example before setContentView.
 */
val Activity.search_edit_text: EditText get() = findViewById<EditText>(R.id.search_edit_text)!!
val Activity.search_cancel: TextView get() = findViewById<TextView>(R.id.search_cancel)!!
val Activity.search_hot_text: TextView get() = findViewById<TextView>(R.id.search_hot_text)!!
val Activity.search_labels_hot: LabelsView get() = findViewById<LabelsView>(R.id.search_labels_hot)!!
/**
 * Typed as plain View, so any view class with this id fits.
 */
val Activity.search_history_view: View get() = findViewById<View>(R.id.search_history_view)!!
val Activity.search_history_layout: RelativeLayout get() = findViewById<RelativeLayout>(R.id.search_history_layout)!!
val Activity.search_history_del: ImageView get() = findViewById<ImageView>(R.id.search_history_del)!!
val Activity.recycler_history: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_history)!!
