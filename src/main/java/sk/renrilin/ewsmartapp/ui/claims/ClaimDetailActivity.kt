package sk.renrilin.ewsmartapp.ui.claims

import app.ui.base.GRBaseActivity
import app.ui.base.ui
import java.io.File
import sk.renrilin.ewsmartapp.activity.SplashActivity
import sk.renrilin.ewsmartapp.databinding.ClaimDetailActivityBinding

class ClaimDetailActivity : GRBaseActivity(ui(ClaimDetailActivityBinding::inflate, ::show)) {
    override fun onDestroy() {
        super.onDestroy()
        // Configuration changes such as rotation recreate the activity, so cached files are kept
        // then and cleared only when it finishes.
        if (!isChangingConfigurations) {
            deleteTempFiles(cacheDir)
        }
    }

    // Removes cached .jpg/.pdf files recursively, then tries to delete the given file or directory itself
    private fun deleteTempFiles(file: File): Boolean {
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                if (child.isDirectory) {
                    deleteTempFiles(child)
                } else {
                    if (child.name.lowercase().endsWith(".jpg") || child.name.lowercase().endsWith(".pdf")) {
                        child.delete()
                    }
                }
            }
        }
        // File.delete fails on a non-empty directory, so folders still holding other files remain
        // and this returns false.
        return file.delete()
    }

    // When opened directly with a claim number, going back starts the app from the splash screen
    override fun onBackPressed() {
        if(intent.extras?.getString("claim_number") != null) {
            SplashActivity.call(this)
            finish()
        } else
            super.onBackPressed()
    }
}
