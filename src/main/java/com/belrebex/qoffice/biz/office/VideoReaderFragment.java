/*
 * Shows a video file as a tappable thumbnail. onCreateView inflates the layout, puts the bitmap
 * from ImageUtils.videoThumbnail into the image view when one is returned, and sets a click
 * listener on the whole root view. A tap opens the TBS player when it can be used for this
 * activity, and otherwise launches VedioPlayActivity with a VedioVo that carries the same path.
 */
package com.belrebex.qoffice.biz.office;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.ImageUtils;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.sdcy.R;
import com.tencent.smtt.sdk.TbsVideo;

/**
 * 视频预览
 */
public class VideoReaderFragment extends FileReaderFragment {

    public static VideoReaderFragment newInstance(String filePath) {
        VideoReaderFragment fragment = new VideoReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_reader, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        Bitmap bitmap = ImageUtils.videoThumbnail(filePath);
        // Without a thumbnail, the image view keeps whatever the layout gives it.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not launch
        // playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // getActivity() is read at click time, so the fragment must still be attached when
                // tapped.
                if (TbsVideo.canUseTbsPlayer(getActivity())) {
                    TbsVideo.openVideo(getActivity(), filePath);
                } else {
                    VedioVo vedioVo = new VedioVo();
                    vedioVo.setVedioPath(filePath);
                    VedioPlayActivity.launch(getActivity(), vedioVo);
                }
            }
        });

        return view;
    }
}
