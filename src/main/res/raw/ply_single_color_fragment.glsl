precision mediump float;

// 2: text label from u_TextureUnit; anything else: the vertex colour.
uniform int shaderFrag;
uniform sampler2D u_TextureUnit;

varying vec4 v_Color;
varying vec2 v_TextureCoordinates;

void main() {
    if (shaderFrag == 2) {
        gl_FragColor = texture2D(u_TextureUnit, v_TextureCoordinates);
    } else {
        gl_FragColor = v_Color;
    }
}
