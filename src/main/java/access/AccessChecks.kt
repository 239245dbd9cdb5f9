package access

import com.gun0912.tedpermission.TedPermissionUtil
import org.greenrobot.imagepicker.builder.type.MediaType

object AccessChecks {
    /** True when all the storage permissions of mediaType are granted, i.e. not partial access. */
    @JvmStatic
    fun hasFullAccess(mediaType: MediaType): Boolean = TedPermissionUtil.isGranted(*mediaType.getPermissions())
}
