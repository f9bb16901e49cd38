// Stand-in for the host app's Application, which is not here: it only starts what the plug-in's
// code expects to be running (the SDK's application context, Fresco without native code).
package com.jingdong.app.mall;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.jingdong.jdsdk.JdSdk;

public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        JdSdk.getInstance().setApplication(this);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                    .experiment().setNativeCodeDisabled(true)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .build(), null, false);
        }
    }
}
