/*
 * Shows the comments layout under the "Отзывы" title, without loading or binding any comments.
 */
package kz.zalratia.activities;

import android.os.Bundle;

import kz.zalratia.R;

public class CommentInfoActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        this.setActivityTitle("Отзывы");
    }
}
