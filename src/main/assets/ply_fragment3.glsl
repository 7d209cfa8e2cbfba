#version 300 es
precision mediump float;

// 1: model texture (textureMap), 2: text label (u_TextureUnit), 3 and others: vertex colour.
uniform int shaderFrag;
uniform sampler2D textureMap;
uniform sampler2D u_TextureUnit;

in vec2 v_TexCoord;
in vec4 v_Color;
in vec2 v_TextureCoordinates;

out vec4 fragColor;

void main() {
    if (shaderFrag == 1) {
        fragColor = texture(textureMap, v_TexCoord);
    } else if (shaderFrag == 2) {
        fragColor = texture(u_TextureUnit, v_TextureCoordinates);
    } else {
        fragColor = v_Color;
    }
}
