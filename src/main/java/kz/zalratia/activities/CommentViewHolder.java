/*
 * Holds one comment row's three text views so getView skips repeated lookups on recycled rows.
 */
package kz.zalratia.activities;

import android.widget.TextView;

class CommentViewHolder {
    TextView dateView;
    TextView userView;
    TextView textView;
}
