/*
 * Shows one image from a URL, filling the whole page, for use as a single page in the image pager.
 * The URL comes in through the arguments bundle. Tapping the image closes the host activity.
 */
package mb.tianxundai.com.toptoken.mall.image;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.uitl.CommonUtils;

public class ImageDetailFragment extends Fragment {
    private String imageUrl;
    private ImageView imageView;

    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        // The key "url" must match the one read in onCreateView.
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);

        imageView = (ImageView) v.findViewById(R.id.image);
        // With no arguments the URL stays null, and Glide is handed a null model.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The throttled listener guards against repeated taps, so a quick double tap does not call
        // finish twice.
        CommonUtils.setThrottledClickListener(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // Loading happens here, after onCreateView has found imageView, so the target view is
        // never null.
        Glide.with(getContext()).load(imageUrl).into(imageView);
    }

    @Override
    public void onPause() {
        super.onPause();
        imageView.destroyDrawingCache();
    }
}
