/*
 * Shows a bundled PDF one page at a time, with previous and next buttons. The document is opened
 * in onStart and closed in onStop, so the renderer, file descriptor and current page exist only
 * while the fragment is started. closePdf records the page index, so the next onStart, or a saved
 * state, reopens on the same page. openPdf chooses an asset by the saved language code, copies it
 * into the cache directory once and opens it read-only. showPage renders a page into a bitmap, and
 * updateButtons syncs the buttons and the activity title.
 */
package mb.tianxundai.com.toptoken.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import mb.tianxundai.com.toptoken.R;
import mb.tianxundai.com.toptoken.android.helper.MultiLangHelper;

public class PdfRendererBasicFragment extends Fragment implements View.OnClickListener {
    /**
     * Key string for saving the state of current page index.
     */
    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    /**
     * File descriptor of the PDF.
     */
    private ParcelFileDescriptor fileDescriptor;

    /**
     * {@link PdfRenderer} to render the PDF.
     */
    private PdfRenderer pdfRenderer;


    /**
     * {@link Page} that currently shown on the screen.
     */
    private PdfRenderer.Page currentPage;

    /**
     * {@link ImageView} that shows a PDF page as a {@link Bitmap}
     */
    private ImageView pageImage;

    /**
     * {@link Button} to move to the previous page.
     */
    private Button previousButton;

    /**
     * {@link Button} to move to the next page.
     */
    private Button nextButton;

    /**
     * PDF page index
     */
    private int currentPageIndex;
    /**
     * Set by each openPdf call from the saved language; it names both the asset and its cached
     * copy.
     */
    String pdfFileName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pageImage = (ImageView) view.findViewById(R.id.image);
        previousButton = (Button) view.findViewById(R.id.previous);
        nextButton = (Button) view.findViewById(R.id.next);

        // Bind events.
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // A new view starts on the first page; a recreated one resumes from the saved index.
        currentPageIndex = 0;
        if (savedInstanceState != null) {
            currentPageIndex = savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // showPage relies on the renderer opened here. If openPdf throws, nothing is rendered
            // and only a toast appears.
            openPdf(getActivity());
            showPage(currentPageIndex);
        } catch (IOException exception) {
            exception.printStackTrace();
            Toast.makeText(getActivity(), "Error! " + exception.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onStop() {
        try {
            closePdf();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        super.onStop();
    }

    @SuppressLint("NewApi")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After onStop no page is open, so the index closePdf kept is saved.
        outState.putInt(STATE_CURRENT_PAGE_INDEX,
                null != currentPage ? currentPage.getIndex() : currentPageIndex);
    }

    @SuppressLint("NewApi")
    private void openPdf(Context context) throws IOException {
        //复制asset文件到应用缓存目录
        if (MultiLangHelper.getSavedLanguage().equals("1")) {
            pdfFileName = "pdf2.pdf";
        } else if (MultiLangHelper.getSavedLanguage().equals("2")) {
            pdfFileName = "pdf2.pdf";
        } else if (MultiLangHelper.getSavedLanguage().equals("3")) {
            pdfFileName = "pdf3.pdf";
        } else if (MultiLangHelper.getSavedLanguage().equals("4")) {
            pdfFileName = "pap1.pdf";
        } else if (MultiLangHelper.getSavedLanguage().equals("5")) {
            pdfFileName = "pdf3.pdf";
        } else {
            pdfFileName = "pdf2.pdf";
        }
        File outFile = new File(context.getCacheDir(), pdfFileName);
        // PdfRenderer takes a file descriptor, so the asset is copied to a real file once and that
        // file is reused on later opens.
        if (!outFile.exists()) {
            // The copy is written under a .tmp name and renamed only after both streams close. An
            // interrupted copy therefore never sits under the final name, and it is redone on the
            // next open.
            File tmpFile = new File(context.getCacheDir(), pdfFileName + ".tmp");
            try (InputStream inputStream = context.getAssets().open(pdfFileName);
                 FileOutputStream outputStream = new FileOutputStream(tmpFile)) {
                int len = -1;
                byte[] buf = new byte[1024];
                while ((len = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
            }
            if (!tmpFile.renameTo(outFile)) {
                throw new IOException("Could not rename " + tmpFile.getName());
            }
        }
        fileDescriptor = ParcelFileDescriptor.open(outFile, ParcelFileDescriptor.MODE_READ_ONLY);

        if (fileDescriptor != null) {
            pdfRenderer = new PdfRenderer(fileDescriptor);
        }

    }

    private void closePdf() throws IOException {
        // Order matters. PdfRenderer will not close while a page is open, and the descriptor must
        // outlive the renderer that reads it.
        if (null != currentPage) {
            // Saved before closing so that onStart and onSaveInstanceState can reuse it.
            currentPageIndex = currentPage.getIndex();
            currentPage.close();
            currentPage = null;
        }
        if (null != pdfRenderer) {
            pdfRenderer.close();
            pdfRenderer = null;
        }
        if (null != fileDescriptor) {
            fileDescriptor.close();
            fileDescriptor = null;
        }
    }

    @SuppressLint("NewApi")
    private void showPage(int index) {
        // An index at or beyond the page count is ignored, and the current page stays shown.
        if (pdfRenderer.getPageCount() <= index) {
            return;
        }
        if (null != currentPage) {
            // The renderer allows only one open page at a time, so the old page is closed first.
            currentPage.close();
        }
        currentPage = pdfRenderer.openPage(index);
        // One bitmap pixel per page point: a 612 x 792 point page gives an ARGB_8888 bitmap of 612
        // * 792 * 4 = 1,938,816 bytes.
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(),
                Bitmap.Config.ARGB_8888);
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        pageImage.setImageBitmap(bitmap);
        updateButtons();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void updateButtons() {
        int index = currentPage.getIndex();
        int pageCount = pdfRenderer.getPageCount();

        // With 3 pages, index 0 disables previous, and index 2 disables next because 2 + 1 < 3 is
        // false.
        previousButton.setEnabled(0 != index);
        nextButton.setEnabled(index + 1 < pageCount);

        // The page number is shown one-based, so index 2 of 3 is formatted with 3 and 3.
        getActivity().setTitle(
                getString(R.string.app_name_with_index, (index + 1), pageCount));
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous: {
                // Navigation is relative to the open page, and the disabled buttons stop it from
                // leaving the page range.
                showPage(currentPage.getIndex() - 1);
                break;
            }
            case R.id.next: {
                showPage(currentPage.getIndex() + 1);
                break;
            }
        }
    }
}
