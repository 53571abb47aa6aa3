package com.dratara.adapter

/** The certificate images picked on this device so far: shown exactly as AddPictureAdapter shows work photos. */
typealias AddCertificateAdapter = AddPictureAdapter
