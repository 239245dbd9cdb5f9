package androidx.databinding;

/**
 * The application's data-binding mapper, which DataBindingUtil loads by this name: it merges the
 * mappers of the app's data-binding layouts (the image picker's, the video maker's and the body editor's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new org.greenrobot.imagepicker.DataBinderMapperImpl());
        addMapper(new org.greenrobot.videomaker.DataBinderMapperImpl());
        addMapper(new org.greenrobot.body_editor.DataBinderMapperImpl());
    }
}
